#!/usr/bin/env bash
# Makes R.java for the app and for every library package, and the resource apk Robolectric reads.
# Usage: aapt.sh <aars-dir> <generated-sources-dir> <out.ap_>; each AAR is unpacked beside itself.
set -euo pipefail
aars=$1 gen=$2 out=$3
root=$(cd "$(dirname "$0")" && pwd)
args=() pkgs=()
for f in "$aars"/*.aar; do
  d=${f%.aar}
  [ -d "$d" ] || unzip -q -o "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
done
for d in "$aars"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$gen" -M "$root/AndroidManifest.xml" -S "$root/res" "${args[@]}" \
  --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out"
# aapt refuses asset names outside ASCII (the forms' Chinese names): the JDK's jar adds assets/.
if [ -d "$root/assets" ]; then (cd "$root" && jar --update --no-manifest --file "$out" assets); fi
