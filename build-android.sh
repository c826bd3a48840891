#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that target/aar holds onto the class path and
# makes R and the resources APK with aapt, then points Robolectric at that APK.
set -e
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar-x"
res=() pkgs=()
for aar in $(find "$t/aar" -name '*.aar' | sort); do
    d=$t/aar-x/${aar#$t/aar/}
    mkdir -p "$d" "$t/classes"
    (cd "$d" && jar xf "$aar")
    [ -f "$d/classes.jar" ] && (cd "$t/classes" && jar xf "$d/classes.jar")
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
mkdir -p "$t/generated-sources/r" "$t/classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
echo "android_resource_apk=$t/resources.ap_" > "$t/classes/com/android/tools/test_config.properties"
