#!/usr/bin/env bash
# Does for Maven what the Android build did: puts each AAR's classes on the class path, compiles the
# app's resources with every AAR's (aapt 1, numeric ids pinned), writes R for the app and each library
# package, and tells Robolectric where the manifest and the resource apk are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar $T/generated-sources/r $T/generated-res/values $T/assets
res_args=()
pkgs=()
for f in $(tr ':' ' ' < $T/artifacts.txt); do
  case "$f" in *.aar) ;; *) continue ;; esac
  d=$T/aar/$(basename "$f" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # aapt 1 reads values written for aapt 2 only after these two rewrites
    find "$d/res" -path '*/values*/*.xml' -print0 2>/dev/null | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"[^>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="(android:[A-Za-z]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<attr format="[^"]*" name="(android:[A-Za-z]+)"#<attr name="\1"#g' || true
    dest=$T/classes
    case "$f" in */androidx/test/*|*/espresso*) dest=$T/test-classes ;; esac
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
python3 build/pin-ids.py src/main/res $T/generated-res "${res_args[@]}"
assets=src/main/assets; [ -d $assets ] || assets=$T/assets
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.lanretec.parent | paste -sd: -)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -S src/main/res -S $T/generated-res "${res_args[@]}" \
  -A $assets -I $FW -J $T/generated-sources/r -F $T/resources.apk
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.lanretec.parent
CFG
