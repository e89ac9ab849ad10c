#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied into target/aars/{main,test}, puts their classes on the
# class paths (target/classes, target/test-classes) and builds R.java and resources.ap_ with Debian's aapt.
# Usage: prepare-android.sh BASEDIR TARGETDIR MIN_SDK TARGET_SDK
set -e
base=$1; target=$2; min_sdk=$3; target_sdk=$4
cd "$target"
mkdir -p classes test-classes generated-sources/r
for scope in main test; do
  out=classes; [ "$scope" = test ] && out=test-classes
  for a in aars/$scope/*.aar; do
    [ -e "$a" ] || continue
    d=aar/$scope/$(basename "$a" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$a" -d "$d"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && { unzip -qo "$j" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
  done
done
stamp=resources.ap_
if [ -f $stamp ] && [ -f generated-sources/r/com/evdatix/shop/R.java ] && \
   [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer $stamp | head -1)" ]; then
  exit 0
fi
args=(); pkgs=()
for d in aar/main/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${args[@]}" --extra-packages "$extra" \
  --version-code 1 --version-name 1.0 --min-sdk-version "$min_sdk" --target-sdk-version "$target_sdk" \
  -J generated-sources/r -F $stamp
