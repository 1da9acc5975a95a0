#!/bin/sh
# Unpacks the AAR dependencies (copied to target/aar by maven-dependency-plugin), puts their
# classes in target/classes, and runs Debian's aapt once: R for the app and every library package,
# and the resource table Robolectric reads (target/resources.ap_).
set -e
T=${1:-target}
mkdir -p "$T/classes" "$T/generated-sources/r"
RES=""
PKGS=""
for aar in "$T"/aar/*.aar; do
  [ -e "$aar" ] || continue
  d="${aar%.aar}"
  u=-n
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; u=-o
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q $u "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES="$RES -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "${PKGS#:}"
