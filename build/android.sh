#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AAR dependencies onto the class paths and runs aapt,
# which makes R for the app and for each library, and the resource package Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
pkg=com.ixlefen.randomvideocall.joinlivetalk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar"

unpack() { # aar, classes folder
    local name dir
    name=$(basename "$1" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
        unzip -qo "$1" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qqo "$jar" -x 'META-INF/*' -d "$2"; fi
        done
    fi
}

res=(-S "$base/src/main/res")
extra=()
for aar in "$target"/aars/main/*.aar; do
    unpack "$aar" "$target/classes"
    dir="$target/aar/$(basename "$aar" .aar)"
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$target"/aars/test/*.aar; do
    if [ ! -f "$target/aars/main/$(basename "$aar")" ]; then unpack "$aar" "$target/test-classes"; fi
done

extra_packages=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_" "${res[@]}" ${extra_packages:+--extra-packages "$extra_packages"}

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
