#!/bin/sh
# Run by maven-antrun-plugin in generate-sources, from the project dir, after
# maven-dependency-plugin copied every AAR to target/aar/. For each AAR: unzip it,
# put classes.jar + libs/*.jar into target/classes, collect its res/ dir and (if it
# has resources) its package. Then aapt v1 -> target/generated-sources/r/**/R.java
# and the binary resource APK target/resources.ap_ that Robolectric loads.
set -e
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p target/classes target/generated-sources/r
S=""; P=""; A=""
for a in target/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d target/classes; fi
  done
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    # aapt v1 rejects <id name="x"/> (lifecycle/savedstate >= 2.3 / 1.1 use it)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
  fi
  if [ -s "$d/R.txt" ]; then
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
if [ -d src/main/assets ]; then A="-A src/main/assets"; fi
aapt package -f -m --auto-add-overlay -I "$FW" -M src/main/AndroidManifest.xml \
  -S src/main/res $S $A --extra-packages "${P#:}" \
  -J target/generated-sources/r -F target/resources.ap_
