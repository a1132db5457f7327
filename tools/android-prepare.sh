#!/usr/bin/env bash
# Android side of the Maven build. Maven runs it (exec-maven-plugin, phase generate-sources) right after
# maven-dependency-plugin:build-classpath wrote target/android/aars.txt, the ':'-separated list of every
# AAR file of the project (all scopes, in dependency order, paths into ~/.m2). It
#   1. installs Debian's aapt + android-framework-res (+ unzip) when missing (apt-get; needs root),
#   2. unpacks every AAR; classes.jar and libs/*.jar go into target/classes, so that kotlinc, javac
#      and surefire see them (Maven itself puts no AAR on a class path),
#   3. stages res/ of the app and of every AAR, rewriting what aapt v1 cannot read,
#   4. runs aapt v1: R.java for the app package and for every AAR package (--extra-packages) into
#      target/generated-sources/aapt, and the resources apk target/android/resources.ap_ for Robolectric.
# Usage: tools/android-prepare.sh [project dir] [more:packages:that:get:an:R:class]
set -euo pipefail

BASE=$(cd "${1:-.}" && pwd)
MORE_R_PACKAGES="${2:-}"   # e.g. packages of former library modules of the app (pom property android.extraRPackages)
T="$BASE/target"
A="$T/android"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
APP_ASSETS="$BASE/src/main/assets"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"   # API 29
GEN="$T/generated-sources/aapt"
log() { echo "[android-prepare] $*"; }

# --- 1. tools ----------------------------------------------------------------------------------
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ] || ! command -v unzip >/dev/null 2>&1; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    log "installing aapt android-framework-res unzip with apt-get"
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq >/dev/null
    apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  else
    echo "[android-prepare] needs aapt, unzip and $FRAMEWORK_RES: apt-get install aapt android-framework-res unzip" >&2
    exit 1
  fi
fi
[ -f "$MANIFEST" ] || { echo "[android-prepare] no $MANIFEST" >&2; exit 1; }

# --- 2. unpack AARs ----------------------------------------------------------------------------
rm -rf "$A/aar" "$A/res" "$A/assets" "$GEN"
mkdir -p "$A/aar" "$A/res" "$A/assets" "$GEN" "$T/classes"

RES_ARGS=()   # -S per AAR res/, in dependency order (after the app's, which wins)
ASSET_DIRS=() # assets/ of AARs
PACKAGES=()   # packages that get an R class
n=0
for aar in $(tr ':' '\n' < "$A/aars.txt" | sed '/^$/d'); do
  n=$((n + 1))
  dir="$A/aar/$(printf '%03d' $n)-$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
  done
  has_res=no
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then has_res=yes; RES_ARGS+=(-S "$dir/res"); fi
  # an R class for every AAR whose code may use one (non-empty R.txt) or that brings resources
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && { [ -s "$dir/R.txt" ] || [ $has_res = yes ]; }; then PACKAGES+=("$pkg"); fi
  if [ -d "$dir/assets" ]; then ASSET_DIRS+=("$dir/assets"); fi
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions" "$T/classes/META-INF/MANIFEST.MF"

# --- 3. stage the app's res and assets; rewrite what aapt v1 cannot read -----------------------
if [ -d "$APP_RES" ]; then cp -r "$APP_RES/." "$A/res/"; fi
for ((i = ${#ASSET_DIRS[@]} - 1; i >= 0; i--)); do cp -r "${ASSET_DIRS[$i]}/." "$A/assets/"; done
if [ -d "$APP_ASSETS" ]; then cp -r "$APP_ASSETS/." "$A/assets/"; fi   # copied last: the app's assets win
# aapt v1 knows no res/navigation: graphs become res/xml (R.xml.name, @navigation/x -> @xml/x)
if [ -d "$A/res/navigation" ]; then
  mkdir -p "$A/res/xml"
  for f in "$A/res/navigation"/*; do
    if [ -e "$A/res/xml/$(basename "$f")" ]; then echo "[android-prepare] both navigation/ and xml/ have $(basename "$f")" >&2; exit 1; fi
    mv "$f" "$A/res/xml/"
  done
  rmdir "$A/res/navigation"
  grep -rlZ -e '@navigation/' -e 'type="navigation"' "$A/res" | xargs -0 -r sed -i -e 's#@navigation/#@xml/#g' -e 's#type="navigation"#type="xml"#g'
fi
# aapt2-era syntax that aapt v1 rejects
find "$A/res" "$A"/aar/*/res -path '*/values*' -name '*.xml' -print0 2>/dev/null | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' \
  -e 's#<attr name="android:([^"]*)" format="[^"]*"#<attr name="android:\1"#g'
# androidx.core >= 1.7 declares android:lStar (API 31) in styleable ColorStateListItem, which API-29
# framework-res lacks: drop it there, and after aapt alias R.styleable.ColorStateListItem_android_lStar
# to ColorStateListItem_lStar (the app-level attr), which core's code reads otherwise. No-op for core < 1.7.
find "$A"/aar/*/res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#<attr name="android:lStar"/>##g'
# aapt v1 accepts @id/x only after x was created: let every reference create it
find "$A/res" "$A"/aar/*/res -name '*.xml' ! -path '*/values*' -print0 2>/dev/null | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

# --- 3b. stage the Java/Kotlin sources: src/main/java and stubs/*/src (the stand-ins), less the files
# that the pom's app.excluded names (paths below src/main/java); the compilers read only this copy
STAGED="$T/staged-sources"
rm -rf "$STAGED"; mkdir -p "$STAGED"
cp -r "$BASE/src/main/java/." "$STAGED/"
for stub in "$BASE"/stubs/*/src; do
  if [ -d "$stub" ] && [ "$(basename "$(dirname "$stub")")" != server ]; then cp -r "$stub/." "$STAGED/"; fi
done
excluded=0
while read -r f; do
  if [ -n "$f" ]; then
    [ -e "$STAGED/$f" ] || { echo "[android-prepare] app.excluded names $f, which does not exist" >&2; exit 1; }
    rm -f "$STAGED/$f"; excluded=$((excluded + 1))
  fi
done <<< "$(tr -s ' \t' '\n' <<< "${APP_EXCLUDED:-}")"
log "staged sources; $excluded files left out (app.excluded)"

# --- 4. aapt -----------------------------------------------------------------------------------
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
EXTRA=$( { printf '%s\n' "${PACKAGES[@]}"; tr ':' '\n' <<< "$MORE_R_PACKAGES"; } | sed '/^$/d' | grep -vxF "$APP_PKG" | sort -u | paste -sd: -)
ASSET_ARGS=()
if [ -n "$(ls -A "$A/assets")" ]; then ASSET_ARGS=(-A "$A/assets"); fi
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  -S "$A/res" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$A/resources.ap_"
find "$GEN" -name R.java -print0 | xargs -0 -r sed -i -E \
  's#^( *)public static (final )?int ColorStateListItem_lStar *= *([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#'
cp "$MANIFEST" "$A/AndroidManifest.xml"
log "$n AARs; R for $APP_PKG and $(tr ':' '\n' <<< "$EXTRA" | wc -l) library packages; $A/resources.ap_"
