#!/usr/bin/env bash
# Build step run by the pom (maven-antrun-plugin): Maven puts no AAR on a class path, so this unpacks
# each AAR that maven-dependency-plugin copied, puts its jars' classes on the class path and links
# every resource folder with aapt v1 into R sources and target/resources.ap_ (read by Robolectric).
#   aapt.sh TARGET FRAMEWORK_RES_APK   main AARs (target/aars) into target/classes, then aapt
#   aapt.sh TARGET --test              test-only AARs (target/test-aars) into target/test-classes
set -euo pipefail
t=$1
unpack() { # folder of AARs, folder for their classes
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$t/aar/$(basename "$aar" .aar)"
    rm -rf "$d"; mkdir -p "$d" "$2"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
if [ "$2" = --test ]; then unpack "$t/test-aars" "$t/test-classes"; exit 0; fi

unpack "$t/aars" "$t/classes"
base=$(cd "$(dirname "$0")/.." && pwd)
args=(-S "$base/src/main/res")
pkgs=()
rm -rf "$t/assets"; mkdir -p "$t/assets" "$t/generated-sources/r"
for aar in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$aar" .aar)"
  if [ -d "$d/res" ]; then
    # aapt v1 rejects <id name="x"/> in values.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
    args+=(-S "$d/res")
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$t/assets/"; fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$2" "${args[@]}" \
  -A "$t/assets" --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
