#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes into target/classes or target/test-classes)
# and runs Debian's aapt over the app's res and every AAR's res: R for the app and the libraries.
set -euo pipefail
base="$1"; target="$2"; framework="$3"
command -v unzip >/dev/null || { echo "unzip missing: apt-get install -y unzip" >&2; exit 1; }
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # zip dest [unzip args...]
  local zip="$1" dest="$2"; shift 2
  mkdir -p "$dest"
  unzip -q -o "$zip" "$@" -d "$dest" 2>/dev/null || [ $? -eq 11 ]   # 11: no matching entries
}
unpack_set() { # aar-file-dir unpack-dir classes-dest [skip-dir]
  local src="$1" out="$2" classes="$3" skip="${4:-}" aar name d j
  mkdir -p "$classes"
  if [ ! -d "$src" ]; then return 0; fi
  for aar in "$src"/*.aar; do
    if [ ! -e "$aar" ]; then continue; fi
    name=$(basename "$aar" .aar); d="$out/$name"
    if [ -n "$skip" ] && [ -e "$skip/$name.aar" ]; then continue; fi
    if [ -d "$d" ] && [ "$d" -nt "$aar" ]; then continue; fi
    rm -rf "$d"; extract "$aar" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then extract "$j" "$classes" -x 'META-INF/*'; fi
    done
  done
}
unpack_set "$target/aar-files/main" "$target/aars"      "$target/classes"
unpack_set "$target/aar-files/test" "$target/aars-test" "$target/test-classes" "$target/aar-files/main"

gen="$target/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"
res_args=(-S "$base/src/main/res")
pkgs=()
for d in "$target"/aars/*/; do
  d="${d%/}"
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
# com/valvito/freshsale/Manifest.java is a source file of the app's own
rm -f "$gen/com/valvito/freshsale/Manifest.java"
