#!/usr/bin/env bash
# Run by Maven (generate-sources) with the build directory as $1:
#  1. puts the classes of each unpacked AAR on the class path (the build's class folder);
#  2. links every source of src/main/java and stubs/ that compiles (all but build/excluded.txt)
#     into $1/src, the folder both compilers read (tests of src/test/java likewise into $1/test-src);
#  3. runs Debian's aapt over src/main/res and the AARs' res/ to make R.java for the app and
#     each library package, and the resource APK that Robolectric reads.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
T=${1:-$root/target}
mkdir -p "$T/generated-sources/r" "$T/generated-test-resources/com/android/tools"

# 1. AAR classes (Maven copied the AARs to $T/aar-files); the class folders start empty each
#    build, so no class of a source that is now excluded lingers from an earlier build
rm -rf "$T/classes" "$T/kotlin-classes" "$T/test-classes"; mkdir -p "$T/classes"
for aar in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$aar" .aar)"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  fi
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
done

# 2. the sources that compile
rm -rf "$T/src" "$T/test-src"; mkdir -p "$T/src" "$T/test-src"
excluded="${YX_EXCLUDED:-$root/build/excluded.txt}"
( cd "$root/src/main/java" && find . -name '*.java' -o -name '*.kt' | sed 's|^\./|src/main/java/|' ) > "$T/all-sources.txt"
( cd "$root" && [ -d stubs ] && find stubs -name '*.java' -o -name '*.kt' ) >> "$T/all-sources.txt" || true
( cd "$root" && [ -d src/test/java ] && find src/test/java -name '*.java' -o -name '*.kt' ) >> "$T/all-sources.txt" || true
# YX_INCLUDE may name a file listing sources to try although they are still excluded;
# YX_ALL_JAVA=1 takes every Java source of src/main/java and stubs/ (javac then reports the errors of all of them at once)
{ if [ -n "${YX_ALL_JAVA:-}" ]; then grep -v '^src/test/' "$T/all-sources.txt" | grep '\.java$' || true; fi
  grep -vxF -f <(grep -v '^#' "$excluded" | sed '/^$/d'; echo /nonexistent) "$T/all-sources.txt"
  if [ -n "${YX_INCLUDE:-}" ] && [ -f "$YX_INCLUDE" ]; then grep -xF -f "$YX_INCLUDE" "$T/all-sources.txt" || true; fi
} | sort -u | if [ -n "${YX_ALL_JAVA:-}" ]; then
  # diagnostic mode: of the Kotlin files, only committed ones and the try-list (another developer's
  # new Kotlin file that doesn't compile yet must not stop javac for everyone)
  grep -vxF -f <(cd "$root" && git ls-files -o --exclude-standard -- '*.kt' | grep -vxF -f "${YX_INCLUDE:-/dev/null}"; echo /nonexistent)
else cat; fi | while read -r f; do
  case "$f" in
    src/main/java/*) rel=${f#src/main/java/} ;;
    stubs/*) rel=${f#stubs/} ;;
    src/test/java/*) rel=../test-src/${f#src/test/java/} ;;
  esac
  mkdir -p "$T/src/$(dirname "$rel")"
  ln -s "$root/$f" "$T/src/$rel"
done

# 3. resources
extra=(com.tencent.liteav.demo.videorecord com.tencent.liteav.demo.common)
sargs=()
while read -r man; do
  d=$(dirname "$man")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
  [ -n "$pkg" ] && extra+=("$pkg")
  [ -d "$d/res" ] && sargs+=(-S "$d/res")
done < <(find "$T/aars" -name AndroidManifest.xml | sort)
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay "${assets[@]}" \
  -J "$T/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${sargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -F "$T/resources.ap_"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.video.yx
PROPS
