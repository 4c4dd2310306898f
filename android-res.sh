#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied the AARs to target/aar/NAME.aar (compile scope) and target/aar-test/NAME.aar (test scope).
#  1. unzips each AAR and puts its classes.jar (and libs/*.jar) into target/classes
#     (target/test-classes for test-scope AARs): Maven puts no AAR on a class path
#  2. aapt: R.java for the app packages and each AAR's package, and target/resources.ap_
#  3. writes com/android/tools/test_config.properties: tells Robolectric where they are
set -eu
cd "$(dirname "$0")"
B=$(pwd)
T=$B/target
APP_PACKAGE=zt.com.ztwg          # package= in src/main/AndroidManifest.xml
EXTRA_APP_PACKAGES=com.zt.ztwg   # the other package whose R the app code imports
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "need: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

unzip_to() { # unzip_to ZIP DIR
  unzip -qo "$1" -d "$2" && rm -f "$2/META-INF/MANIFEST.MF"
}
RES="" PKGS=$EXTRA_APP_PACKAGES
for scope in aar aar-test; do
  [ "$scope" = aar ] && CLASSES=$T/classes || CLASSES=$T/test-classes
  for aar in "$T/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d" && unzip_to "$aar" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip_to "$j" "$CLASSES"; fi
    done
    if [ "$scope" = aar ]; then
      if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
      if [ -s "$d/R.txt" ]; then   # the AAR's code uses its own R class
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
      fi
    fi
  done
done

mkdir -p "$T/generated-sources/r"
ASSETS=""; if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$PKGS" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
