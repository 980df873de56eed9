#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that target/aar holds, links their
# resources with the app's through Debian's aapt into target/mydays.ap_ and R.java, and unpacks
# their classes into target/classes. $1 is the framework-res.apk to link against.
set -euo pipefail
frame=$1
aar=target/aar
gen=target/generated-sources/r
mkdir -p "$gen" target/classes
args=()
pkgs=()
for f in "$aar"/*.aar; do
    d=${f%.aar}
    rm -rf "$d" && mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d target/classes; fi
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # Debian's aapt wants <item type="id"> where some AARs write <id>.
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        args+=(-S "$d/res")
        pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" --auto-add-overlay \
    -I "$frame" -J "$gen" -F target/mydays.ap_ --extra-packages "$extra"
