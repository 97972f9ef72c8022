#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, and one run of
# Debian's aapt makes R (for the app and each AAR package) and target/res.apk, which Robolectric reads.
set -e
cd "$(dirname "$0")/.."
rm -rf target/aar-x target/r
mkdir -p target/aar-x target/r target/classes
res=(-S src/main/res)
packages=()
for aar in target/aar/*.aar; do
    dir=target/aar-x/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d target/classes; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/r -F target/res.apk
