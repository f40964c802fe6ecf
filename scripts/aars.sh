#!/usr/bin/env bash
# Maven puts no aar on a classpath: unpack each aar that copy-dependencies left in target/aars,
# put its classes into target/classes, and build the resource table and the libraries' R classes
# with one aapt call. The app's own R stays hand-held source (src/main/java).
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/aar target/generated-sources/aapt
mkdir -p target/aar target/classes target/generated-sources/aapt
res=()
pkgs=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qqo "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
rm -rf target/classes/META-INF
extra=$(IFS=:; echo "${pkgs[*]:1}")
aapt package -f -m --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -F target/resources.ap_ -J target/generated-sources/aapt \
    --custom-package "${pkgs[0]}" --extra-packages "$extra"
