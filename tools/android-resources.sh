#!/usr/bin/env bash
# Unpacks each library AAR that the build copied, puts its classes on the class path (target/classes),
# links the app's and the libraries' resources with Debian's aapt into R.java and resources.ap_,
# and writes the test_config.properties through which Robolectric finds them.
set -euo pipefail
base=$(cd "$1" && pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=() packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.belvarex.wallpaper.firework.simulator
PROPS
