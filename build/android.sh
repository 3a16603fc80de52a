#!/bin/bash
# Packs the app's resources with aapt, writes R (and R2 for the library packages) and puts the AARs' classes on the class path.
# Called by Maven in generate-sources: android.sh <target dir> <framework-res.apk>
set -e
T="$1"; FW="$2"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$T/classes" "$T/aars" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); [ -d "$T/aars/$n" ] || unzip -qo "$f" -d "$T/aars/$n"
done
RES=(); PKGS="com.syvavel.buyer_module:com.syvavel.business_buyer_module"
for d in "$T"/aars/*/; do
  n=$(basename "$d")
  dest="$T/classes"; case "$n" in monitor|espresso-idling-resource) dest="$T/test-classes";; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest" 
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest" ; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt's Android 10 framework has no android:lStar; core's own classes read the styleable under this name
    # and knows no <id> tag
    sed -i -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' \
      -e 's|<id name=|<item type="id" name=|' "$d"/res/values*/*.xml
    RES+=(-S "$d/res")
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES[@]}" \
  $([ -d "$ROOT/src/main/assets" ] && echo -A "$ROOT/src/main/assets") -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.apk" --extra-packages "$PKGS"
for p in buyer_module business_buyer_module; do
  sed 's/public final class R {/public final class R2 {/' "$T/generated-sources/r/com/syvavel/$p/R.java" \
    > "$T/generated-sources/r/com/syvavel/$p/R2.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.syvavel.im
P
