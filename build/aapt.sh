#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies put under
# target/aar, puts their classes on the class path, and runs aapt over the app's and the AARs'
# resources to make the R classes and the resource package that Robolectric loads.
# Usage: aapt.sh <target dir> <generated sources dir>
set -euo pipefail
target=$1
gen=$2
basedir=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
x="$target/aar/x"
rm -rf "$x" "$gen"
mkdir -p "$x" "$gen" "$target/classes" "$target/test-classes"

res_args=()
packages="com.mimerio.basiclib:com.mimerio.basicres"
for aar in "$target"/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$x/$name"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    # AARs that only the tests use go to the test class path.
    out="$target/test-classes"
    [ -f "$target/aar/main/$name.aar" ] && out="$target/classes"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$out" && jar xf "$j")
    done
    rm -rf "$out/META-INF"
    # The androidx AARs repeat the support library's resources: their res stays out.
    case "$name" in androidx.*) ;; *) [ -d "$dir/res" ] && res_args+=(-S "$dir/res") ;; esac
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        case ":$packages:" in *":$pkg:"*) ;; *) packages="$packages:$pkg" ;; esac
    fi
done

aapt package -f --auto-add-overlay -m -J "$gen" \
    -M "$basedir/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$basedir/src/main/res" "${res_args[@]}" \
    --extra-packages "$packages" -F "$target/resources.ap_"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$basedir/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.mimerio.hscp
PROPS
