#!/usr/bin/env bash
# Android resource step, run by Maven (exec-maven-plugin, generate-sources)
# after maven-dependency-plugin copied the AARs into target/aar-files (main)
# and target/aar-test-files (test scope). It
#  1. unpacks each AAR into target/aar/NAME (resp. target/aar-test/NAME);
#  2. puts each AAR's classes.jar and libs/*.jar on the class path by
#     extracting them into target/classes (resp. target/test-classes);
#  3. links app + AAR resources with Debian's aapt2 (package `aapt`): R.java
#     for the app package and, via --extra-packages, for every AAR package
#     (target/generated-sources/r), R.txt, and the resources apk Robolectric
#     loads (target/app-resources.apk).
# usage: android-res.sh BASEDIR BUILD_DIR FRAMEWORK_APK MIN_SDK TARGET_SDK
set -euo pipefail
BASEDIR=$1; OUT=$2; FRAMEWORK=$3; MIN_SDK=$4; TARGET_SDK=$5
AAR=$OUT/aar; AAR_TEST=$OUT/aar-test
GEN=$OUT/generated-sources/r
APK=$OUT/app-resources.apk
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res

manifest_pkg() { # $1 = AndroidManifest.xml: its package attribute
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1
}
unpack_aars() { # $1 = folder of .aar files, $2 = where to unpack
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  local f
  for f in "$1"/*.aar; do
    [ -f "$f" ] && unzip -qo "$f" -d "$2/$(basename "$f" .aar)"
  done
  return 0
}
extract_classes() { # $1 = unpacked AARs, $2 = classes dir
  mkdir -p "$2"
  local d j
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack_aars "$OUT/aar-files" "$AAR"
unpack_aars "$OUT/aar-test-files" "$AAR_TEST"
extract_classes "$AAR" "$OUT/classes"
extract_classes "$AAR_TEST" "$OUT/test-classes"

# Library packages (each gets an R class: library code reads its own R).
PKGS=$(for d in "$AAR"/*/; do manifest_pkg "$d/AndroidManifest.xml"; done | sort -u | paste -sd: -)
# the app's own library module that has no R.java of its own in the sources
PKGS=$PKGS:com.nordatec.atutilapi
LIBS_WITH_RES=()
for d in "$AAR"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then LIBS_WITH_RES+=("${d%/}"); fi
done
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"

FLAT=$OUT/aapt2-flat; rm -rf "$FLAT"; mkdir -p "$FLAT"
OVERLAYS=()
for d in "${LIBS_WITH_RES[@]}"; do
  aapt2 compile --dir "$d/res" -o "$FLAT/$(basename "$d").zip"
  OVERLAYS+=(-R "$FLAT/$(basename "$d").zip")
done
aapt2 compile --dir "$APP_RES" -o "$FLAT/app.zip"
# every input is an overlay (later ones win): libraries, then the app
aapt2 link -o "$APK" -I "$FRAMEWORK" --manifest "$MANIFEST" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  --auto-add-overlay "${OVERLAYS[@]}" -R "$FLAT/app.zip" "${ASSETS[@]}" \
  --java "$GEN" --extra-packages "$PKGS" --output-text-symbols "$OUT/R.txt"
# Trim each library's R.java to the symbols in that library's R.txt (as the
# Android Gradle plugin does) and drop the javadoc: the full copies are
# ~2 MB each and make javac slow. The app's own R keeps every symbol.
declare -A RTXT=()
for d in "$AAR"/*/; do
  pkg=$(manifest_pkg "$d/AndroidManifest.xml")
  [ -n "$pkg" ] && [ -f "$d/R.txt" ] && RTXT[$pkg]="${RTXT[$pkg]:-} $d/R.txt"
done
APP_PKG=$(manifest_pkg "$MANIFEST")
find "$GEN" -name R.java | while read -r r; do
  pkg=$(sed -n 's/^package \(.*\);/\1/p' "$r")
  if [ "$pkg" = "$APP_PKG" ] || [ -z "${RTXT[$pkg]:-}" ]; then keep=ALL; else keep=${RTXT[$pkg]}; fi
  # shellcheck disable=SC2086
  awk -v keep="$keep" '
    BEGIN { all = (keep == "ALL"); if (!all) { n = split(keep, files, " ");
      for (i = 1; i <= n; i++) while ((getline line < files[i]) > 0) {
        split(line, f, " "); want[f[2] "." f[3]] = 1 } } }
    /^[ \t]*\/\*/ { incomment = 1 }
    incomment { if ($0 ~ /\*\//) incomment = 0; next }
    /^[ \t]*@Deprecated/ { next }
    /public static final class [A-Za-z_]+ \{/ { cls = $5; print; next }
    inarray { if (keepit) print; if ($0 ~ /\};/) inarray = 0; next }
    /public static final int\[\] / { name = $5; sub(/=.*/, "", name);
      keepit = all || ((cls "." name) in want); inarray = ($0 !~ /\};/); if (keepit) print; next }
    /public static (final )?int [A-Za-z0-9_]+=/ { name = $0; sub(/.*int /, "", name); sub(/=.*/, "", name);
      if (all || (cls "." name) in want) print; next }
    { print }' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
done

echo "android-res: $(echo "$PKGS" | tr ':' '\n' | wc -l) library R classes, ${#LIBS_WITH_RES[@]} AARs with res, $(du -h "$APK" | cut -f1) apk"
