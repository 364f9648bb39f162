#!/usr/bin/env bash
# Run by Maven (maven-antrun-plugin <exec>) after maven-dependency-plugin:copy-dependencies has
# copied the AAR files to $AAR_DIR/main (compile scope) and $AAR_DIR/test (test-only).
#
#   android-prepare.sh main   (phase generate-sources)
#     - unzips every main AAR to $AAR_DIR/x/main/<groupId.artifactId-version>/
#     - unzips their classes.jar and libs/*.jar into $CLASSES (target/classes), which Maven puts
#       on the compile and the test class path
#     - runs Debian's aapt once over the app's res/ and every AAR's res/:
#         target/generated-sources/r/**/R.java  R for the app package AND every library package
#                                               (same ids everywhere: one run, --extra-packages)
#         target/robolectric/resources.ap_      binary resource apk (resources.arsc, compiled res/,
#                                               binary AndroidManifest.xml) that Robolectric loads
#     - writes target/generated-test-resources/robolectric/com/android/tools/test_config.properties
#       (the file the Android Gradle plugin writes for Robolectric)
#   android-prepare.sh test   (phase generate-test-sources)
#     - unzips the test-only AARs' classes (androidx.test:monitor, ...) into $TEST_CLASSES
set -euo pipefail

mode=${1:?usage: android-prepare.sh main|test}
: "${AAR_DIR:?}"

# unzip is faster; the JDK's jar tool is the fallback on machines without it
extract() { # archive dest
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}
extract_classes() { # jar dest   (drops META-INF; keeps the archive's timestamps, so that an
                    # unchanged library does not make the compiler plugin rebuild everything)
  local tmp
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qo "$1" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
  else
    tmp=$(mktemp -d)
    (cd "$tmp" && jar xf "$1")
    rm -rf "$tmp/META-INF"
    cp -pR "$tmp"/. "$2"/
    rm -rf "$tmp"
  fi
}
explode_aars() { # kind -> prints the exploded dirs, sorted
  local kind=$1 aar name dir
  rm -rf "$AAR_DIR/x/$kind"
  mkdir -p "$AAR_DIR/x/$kind"
  shopt -s nullglob
  for aar in "$AAR_DIR/$kind"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$AAR_DIR/x/$kind/$name"
    extract "$(realpath "$aar")" "$dir"
    echo "$dir"
  done | LC_ALL=C sort
}

if [ "$mode" = test ]; then
  : "${TEST_CLASSES:?}"
  while IFS= read -r lib; do
    [ -n "$lib" ] || continue
    for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
      if [ -f "$jar" ]; then extract_classes "$jar" "$TEST_CLASSES"; fi
    done
  done < <(explode_aars test)
  exit 0
fi

: "${AAPT:=aapt}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${MANIFEST:?}" "${APP_RES:?}" "${APP_ASSETS:?}" "${OUT:?}" "${CLASSES:?}"

if ! command -v "$AAPT" >/dev/null 2>&1; then
  echo "android-prepare.sh: '$AAPT' not found; install it with: apt-get install aapt android-framework-res" >&2
  exit 1
fi
if [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-prepare.sh: $FRAMEWORK_RES missing; install it with: apt-get install android-framework-res" >&2
  exit 1
fi

manifest_package() { grep -o 'package="[^"]*"' "$1" | head -n1 | cut -d'"' -f2; }
app_pkg=$(manifest_package "$MANIFEST")

res_args=(-S "$APP_RES")          # the first -S wins: the app overrides any library resource
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args+=(-A "$APP_ASSETS")
extra_pkgs=()

mapfile -t libs < <(explode_aars main)
for lib in "${libs[@]}"; do
  [ -n "$lib" ] || continue
  for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
    if [ -f "$jar" ]; then extract_classes "$jar" "$CLASSES"; fi
  done
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then res_args+=(-S "$lib/res"); fi
  if [ -d "$lib/assets" ] && [ -n "$(ls -A "$lib/assets")" ]; then asset_args+=(-A "$lib/assets"); fi
  # a library with a non-empty R.txt has code that uses <its manifest package>.R
  if [ -s "$lib/R.txt" ]; then
    pkg=$(manifest_package "$lib/AndroidManifest.xml")
    if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then extra_pkgs+=("$pkg"); fi
  fi
done

GEN="$OUT/generated-sources/r"
GEN_NEW="$OUT/aapt-r.tmp"
APK="$OUT/robolectric/resources.ap_"
CFG_DIR="$OUT/generated-test-resources/robolectric/com/android/tools"
rm -rf "$GEN_NEW" "$APK"
mkdir -p "$GEN" "$GEN_NEW" "$(dirname "$APK")" "$CFG_DIR"

extra=$(printf '%s\n' ${extra_pkgs[@]+"${extra_pkgs[@]}"} | LC_ALL=C sort -u | paste -sd: -)

set -x
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  ${asset_args[@]+"${asset_args[@]}"} \
  -I "$FRAMEWORK_RES" \
  -J "$GEN_NEW" \
  ${extra:+--extra-packages "$extra"} \
  -F "$APK"
{ set +x; } 2>/dev/null

# Replace an R.java only when its text changed: otherwise maven-compiler-plugin sees newer
# sources and recompiles the whole module on every run.
(cd "$GEN_NEW" && find . -name '*.java') | while IFS= read -r f; do
  if ! cmp -s "$GEN_NEW/$f" "$GEN/$f"; then
    mkdir -p "$(dirname "$GEN/$f")"
    cp "$GEN_NEW/$f" "$GEN/$f"
  fi
done
(cd "$GEN" && find . -name '*.java') | while IFS= read -r f; do
  [ -f "$GEN_NEW/$f" ] || rm -f "$GEN/$f"
done
rm -rf "$GEN_NEW"

cat > "$CFG_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$APP_RES
android_merged_assets=$APP_ASSETS
android_resource_apk=$APK
android_custom_package=$app_pkg
EOF
