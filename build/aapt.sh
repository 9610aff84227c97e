#!/usr/bin/env bash
# Makes the R classes and the resource apk with Debian's aapt: the app's own res/ and the AARs' res/
# (made readable for aapt v1 by fixres.py), linked against Debian's framework-res.apk. Writes
# target/generated-sources/r (one R per package that the code or a library reads), target/resources.ap_
# and test_config.properties, where Robolectric finds both.
set -euo pipefail
main=$1 aars=$2 target=$3
here=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
fixed="$target/aar-res"
gen="$target/generated-sources/r"
rm -rf "$fixed" "$gen" "$target/aapt-gen"
mkdir -p "$fixed" "$gen" "$target/aapt-gen" "$target/test-classes/com/android/tools"
python3 "$here/fixres.py" "$aars" "$fixed"
args=()
for d in "$fixed"/*/res; do args+=(-S "$d"); done
if [ -d "$main/assets" ]; then args+=(-A "$main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" \
  -I "$framework" --custom-package ru.yandex.team.app -J "$target/aapt-gen" -F "$target/resources.ap_" \
  --output-text-symbols "$target"
python3 "$here/rgen.py" "$target/R.txt" "$fixed" "$gen"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=ru.yandex.team.app
PROPS
