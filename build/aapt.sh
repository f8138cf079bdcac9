#!/bin/bash
# Puts the classes of each unpacked AAR on the class path (target/classes) and makes R for the app,
# the hotlovesdk package and every AAR's package with Debian's aapt, in one resource table. The
# classes of the tests' own AARs (Robolectric's androidx.test) go to target/test-classes.
set -e
target="$1"
mkdir -p "$target/classes" "$target/generated-sources/r"
res_args=()
packages="net.caiyixui.hotlovesdk:com.netease.nim.uikit:com.luck.picture.lib"
for file in "$target"/aars/*.aar; do
    aar="${file%.aar}"
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && (cd "$target/classes" && unzip -qo "$aar/classes.jar")
    case "$aar" in */support-compat-*) continue ;; esac
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res_args+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done
mkdir -p "$target/test-classes"
for file in "$target"/test-aars/*.aar; do
    [ -f "$target/aars/$(basename "$file")" ] && continue
    unzip -p "$file" classes.jar > "$target/test-aar.jar" && (cd "$target/test-classes" && unzip -qo ../test-aar.jar)
done
# The app's assets (files it reads at run time) go into the same package.
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${asset_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$packages" -F "$target/resources.ap_"
