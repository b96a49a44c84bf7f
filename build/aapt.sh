#!/usr/bin/env bash
# Called by Maven at generate-sources with the build directory. Unpacks every AAR that Maven copied to
# target/aar-files into target/aars/<name>, puts their classes into target/classes, then has Debian's aapt write the R classes of the app and of every
# library, and the resource apk that Robolectric loads.
set -euo pipefail
target=$1
app=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
classes=$target/classes
mkdir -p "$classes" "$target/generated-sources/aapt"

if [ ! -f "$target/aars.unpacked" ] || [ -n "$(find "$target/aar-files" -newer "$target/aars.unpacked")" ]; then
  for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    rm -rf "$aars/$name" && mkdir -p "$aars/$name" && unzip -qo "$aar" -d "$aars/$name"
  done
  for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  # aapt wants <item type="id" name="x"/> where lifecycle and savedstate write <id name="x"/>
  for values in "$aars"/*/res/values/values.xml; do
    sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$values"
  done
  touch "$target/aars.unpacked"
fi

res=(-S "$app/src/main/res")
packages=com.talrenix.resumemaker
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$app/src/main/AndroidManifest.xml" "${res[@]}" -A "$app/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/aapt" -F "$target/resources.ap_" \
  --extra-packages "$packages"
