#!/usr/bin/env bash
# Build step (generate-sources): feeds the compilers the sources not left out, unpacks the AAR
# libraries (classes onto the class paths, res/ to aapt), runs Debian's aapt to make R and the
# resource package, and writes Robolectric's test_config.properties.
# Usage: aars.sh <R package> <excluded paths, whitespace-separated, relative to src/main/java>
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
rpkg=$1
excluded=${2:-}
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar"

# Sources: a tree of links to src/main/java, less the files left out.
rm -rf "$t/app-src"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | sort > "$t/all-sources.txt"
printf '%s\n' $excluded | sed '/^$/d' > "$t/excluded.txt"
while read -r f; do
  skip=0
  while read -r pat; do
    case "$f" in $pat) skip=1; break;; esac
  done < "$t/excluded.txt"
  [ $skip = 1 ] && continue
  mkdir -p "$t/app-src/$(dirname "$f")"
  ln -s "$base/src/main/java/$f" "$t/app-src/$f"
done < "$t/all-sources.txt"

# AARs: classes.jar and libs/*.jar into the class path, res/ collected for aapt.
resargs=()
pkgs=()
unpack() { # dir-of-aars, classes-output
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    n=$(basename "$a" .aar)
    d="$t/aar/$n"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -q -o "$a" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
      done
      if [ -d "$d/res" ]; then
        # aapt v1: <id name=".."/> -> <item type="id" .../>; no format= on android: attrs in styleables;
        # nothing newer than API 29 (res/*-v30+ folders, android:lStar).
        find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\b.*' -exec rm -rf {} +
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
          -e 's#<id name=#<item type="id" name=#g' \
          -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' \
          -e '/android:lStar/d' {} +
      fi
    fi
    if [ "$2" = "$t/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      resargs+=(-S "$d/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      pkgs+=("$p")
    fi
  done
}
unpack "$t/aars/main" "$t/classes"
# test-only AARs (androidx.test:monitor, ...) go on the test class path
mkdir -p "$t/aars/test-only"
for a in "$t/aars/test"/*.aar; do [ -e "$t/aars/main/$(basename "$a")" ] || cp -f "$a" "$t/aars/test-only/"; done
unpack "$t/aars/test-only" "$t/test-classes"

# Ids that the libraries' layouts use as @id/x before any @+id/x declares them.
mkdir -p "$t/aar-ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  for r in "${resargs[@]}"; do [ "$r" = -S ] || grep -rhoE '"@id/[A-Za-z0-9_]+"' "$r" || true; done \
    | sed -E 's#"@id/(.*)"#\1#' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$t/aar-ids/values/ids.xml"
resargs+=(-S "$t/aar-ids")

# R: the app's R package plus the other R packages that the code imports.
extra=$(printf '%s\n' "${pkgs[@]}" com.belroto.photoeditor com.core.adslib com.core.adslib.sdk.important com.core.adslib.sdk.nonecopy com.core.adslib.sdk.viewcustom app | sort -u | paste -sd: -)
mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package "$rpkg" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=$rpkg
PROPS
