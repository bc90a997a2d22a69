#!/bin/sh
# Makes the R classes (app and libraries) and target/resources.ap_ (for Robolectric) with Debian's aapt 1.
set -e
cd "$(dirname "$0")"
LIBS=../android-libs/target/aars
OUT=target/generated-sources/r
rm -rf "$OUT" && mkdir -p "$OUT"
ARGS=""
PKGS="app:com.vendor.android.sdk.sollevik"
for d in "$LIBS"/*; do
  [ -d "$d/res" ] && ARGS="$ARGS -S $d/res"
  if [ -f "$d/AndroidManifest.xml" ] && [ -d "$d/res" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
ASSETS=""
[ -d ../src/main/assets ] && ASSETS="-A ../src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $ARGS $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$PKGS" -J "$OUT" -F target/resources.ap_
