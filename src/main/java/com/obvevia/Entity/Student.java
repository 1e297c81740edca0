/*
 * A mutable record for one row of QR_TABLE. It holds a row id, a title, a permanent title, an
 * Integer type code, a date string, a value string and an Integer favourite flag, each with a
 * getter and setter. DatabaseQueryClass copies these fields into table columns and builds objects
 * back from query results.
 */
package com.obvevia.Entity;

public class Student {
    private long id;
    private String actualvalue;
    private Integer ValueType;
    private String ValueTitle;
    String Permanat_title;
    private String date;

    public Integer getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(Integer isFavourite) {
        this.isFavourite = isFavourite;
    }

    /**
     * This field is a nullable Integer. If it is null when the object is inserted, the insert is
     * rejected by the NOT NULL favourite column.
     */
    public Integer isFavourite;

    public String getPermanat_title() {
        return Permanat_title;
    }

    public void setPermanat_title(String permanat_title) {
        Permanat_title = permanat_title;
    }

    /**
     * The int id widens into the long field. DatabaseQueryClass uses this constructor when
     * rebuilding rows read back from the table, so those objects keep their _id.
     */
    public Student(int id, String valueTitle, String permanat_title, Integer valueType, String date, String actualvalue, Integer isFavourite)
    {
        this.id = id;
        this.actualvalue = actualvalue;
        this.ValueType = valueType;
        this.ValueTitle = valueTitle;
        this.Permanat_title = permanat_title;
        this.date = date;
        this.isFavourite = isFavourite;
    }

    /**
     * The id stays at its default of 0, which suits insertion because the table assigns _id
     * itself. For update or delete by id, setId must be called first.
     */
    public Student( String valueTitle, String permanat_title, Integer valueType, String date, String actualvalue, Integer isFavourite)
    {
        this.actualvalue = actualvalue;
        this.ValueType = valueType;
        this.ValueTitle = valueTitle;
        this.Permanat_title = permanat_title;
        this.date = date;
        this.isFavourite = isFavourite;
    }

    public Integer getValueType() {
        return ValueType;
    }

    public void setValueType(Integer valueType) {
        ValueType = valueType;
    }

    public String getValueTitle() {
        return ValueTitle;
    }

    public void setValueTitle(String valueTitle) {
        ValueTitle = valueTitle;
    }

    public String getActualvalue() {
        return actualvalue;
    }

    public void setActualvalue(String actualvalue) {
        this.actualvalue = actualvalue;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
