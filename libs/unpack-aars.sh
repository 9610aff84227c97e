#!/usr/bin/env bash
# Unzips each copied AAR: classes.jar and libs/*.jar into target/classes (this module's jar),
# res/ and R.txt into target/aar-res/NAME for the app module's aapt step.
set -euo pipefail
target=$1
rm -rf "$target/aar-res" "$target/aar-tmp"
mkdir -p "$target/classes" "$target/aar-res"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  tmp="$target/aar-tmp/$name"
  mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$tmp/res" ] || [ -f "$tmp/R.txt" ]; then
    mkdir -p "$target/aar-res/$name"
    [ -d "$tmp/res" ] && cp -r "$tmp/res" "$target/aar-res/$name/"
    [ -f "$tmp/R.txt" ] && cp "$tmp/R.txt" "$target/aar-res/$name/"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
    echo "$pkg" > "$target/aar-res/$name/package"
  fi
done
rm -rf "$target/aar-tmp" "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA "$target/classes/module-info.class"
