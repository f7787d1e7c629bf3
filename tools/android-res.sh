#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test},
# puts their classes on the class path (target/classes, target/test-classes),
# compiles all resources with aapt (v1) into R.java + target/resources.ap_,
# and writes the test_config.properties that Robolectric reads.
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T="$B/target"
ANDROID_ALL=${2:?usage: android-res.sh BASEDIR ANDROID_ALL_JAR}
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# the module packages that the code imports R from get the app's R too
EXTRA_PACKAGES=com.md.playlet.core.ui:com.md.playlet.core.common:com.md.playlet.core.data:com.md.playlet.core.ad:com.md.playlet.feature.theater:com.md.playlet.feature.account:com.md.playlet.feature.wallet:com.md.playlet.feature.common
X="$T/aar-x"; GEN="$T/generated-sources/aapt"
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

res_args=(); lib_r=(); lib_manifests=()
for scope in main test; do
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d="$X/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out"
    done
    [ "$scope" = main ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    lib_manifests+=("$d/AndroidManifest.xml")
    [ -n "$pkg" ] && [ -f "$d/R.txt" ] && lib_r+=("$pkg=$d/R.txt")
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  done
  rm -f "$out/META-INF/MANIFEST.MF" "$out/module-info.class"
done
python3 "$B/tools/aar-res-fix.py" $(printf '%s\n' "${res_args[@]}" | grep -vx -- -S)

python3 "$B/tools/merge-manifest.py" "$B/src/main/AndroidManifest.xml" "$T/AndroidManifest.xml" "${lib_manifests[@]}"
# assets: libraries' first, the app's own override them
rm -rf "$T/merged-assets"; mkdir -p "$T/merged-assets"
for a in "$X"/*/assets "$B/src/main/assets"; do [ -d "$a" ] && cp -r "$a/." "$T/merged-assets/"; done
python3 "$B/tools/fw-extra.py" "$ANDROID_ALL" "$FW" "$T"
# aapt v1 wants attr as type 1: it reads a copy of the app's res whose public.xml has anim and attr
# exchanged, and res-swap.py exchanges them back in what it writes (see there)
rm -rf "$T/res-app"; cp -r "$B/src/main/res" "$T/res-app"
python3 "$B/tools/res-swap.py" public "$B/src/main/res/values/public.xml" "$T/res-app/values/public.xml"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/AndroidManifest.xml" -A "$T/merged-assets" -S "$T/res-app" "${res_args[@]}" \
  -I "$FW" -I "$T/fw-extra.apk" -J "$GEN" --extra-packages "$EXTRA_PACKAGES" --output-text-symbols "$T" -F "$T/resources.ap_" 2>&1 \
  | { grep -v -e 'ResourceType W' -e 'warning: Package not found for resource #0101' || true; }
python3 "$B/tools/res-swap.py" apk "$T/resources.ap_" "$T/R.txt" "$GEN"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
python3 "$B/tools/lib-r.py" "$T/R.txt" "$GEN" "${lib_r[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
