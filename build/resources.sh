#!/bin/sh
# Unpacks the AARs (classes into the output folders, res/ to aapt), runs Debian's aapt over
# src/main/res and compiles the generated R classes into the output folder.
# $1 = build folder, $2 = android-all jar
set -e
B="$1"; ANDROID_ALL="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
X="$B/aar-unpacked"; GEN="$B/generated-sources/r"
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$B/classes" "$B/test-aar-classes"
RES=""; PKGS="com.ixbevan.common:com.sxw.common:com.library.res:com.common.library:com.client.app.res"
for aar in "$B"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$X/$n"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
  case "$n" in monitor-*|espresso-*) out="$B/test-aar-classes" ;; *) out="$B/classes" ;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && jar xf "$j" && rm -rf META-INF)
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES="$RES -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $RES -I "$FRAMEWORK" \
  -J "$GEN" -F "$B/resources.ap_" --extra-packages "$PKGS"
javac -nowarn -encoding UTF-8 -d "$B/classes" $(find "$GEN" -name R.java)
# Ids compiled into the app's classes go stale when R changes: make the compiler rebuild them all.
sum=$(cat $(find "$GEN" -name R.java | sort) | cksum)
if [ "$sum" != "$(cat "$B/r.sum" 2>/dev/null)" ]; then
  rm -rf "$B/maven-status/maven-compiler-plugin/compile"
  echo "$sum" > "$B/r.sum"
fi
