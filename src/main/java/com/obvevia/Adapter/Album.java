package com.obvevia.Adapter;

/**
 * One row of a list: a label and the drawable resource shown beside it.
 */
public class Album {
    private String name;
    private Integer image;

    public Album(String name, Integer image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public Integer getImage() {
        return image;
    }
}
