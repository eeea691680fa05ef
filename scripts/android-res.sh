#!/bin/bash
# Android resources for the Maven build: unpacks the AARs that Maven lists (classes into
# target/classes, res for aapt), runs Debian's aapt to make R and the resource APK, and writes
# the test_config.properties through which Robolectric finds the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=target/android
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || bash scripts/install-tools.sh
mkdir -p $T/aars $T/gen target/classes target/generated-sources/r target/test-config/com/android/tools
RES_ARGS=()
PKGS=com.obrivex.core:com.obrivex.eptw:com.obrivex.plantmaintenance:com.obrivex.tagging:com.obrivex.utilities
for aar in $(tr ':' '\n' < $T/aars.txt); do
  d=$T/aars/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -d target/classes -x 'META-INF/*' 2>/dev/null || true; }
    done
    if [ -d "$d/res" ]; then
      # aapt v1 reads neither <id name=.../> in values, nor a format on an android: attr inside
      # a declare-styleable, nor a forward @id reference in a layout.
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")"
  fi
done
[ -d src/main/assets ] && RES_ARGS+=(-A src/main/assets)
rm -rf $T/gen-new && mkdir -p $T/gen-new
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${RES_ARGS[@]}" --extra-packages "$PKGS" \
  -J $T/gen-new -F $T/resources.ap_
# Replace an R only when it changed, so an unchanged build skips javac.
(cd $T/gen-new && find . -name R.java) | while read -r f; do
  mkdir -p "target/generated-sources/r/$(dirname "$f")"
  cmp -s "$T/gen-new/$f" "target/generated-sources/r/$f" || cp "$T/gen-new/$f" "target/generated-sources/r/$f"
done
cat > target/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$ROOT/$T/resources.ap_
android_custom_package=com.obrivex.fixitapp
PROPS
