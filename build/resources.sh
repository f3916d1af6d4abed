#!/usr/bin/env bash
# Build step for pom.xml (Android resources without the Android Gradle plugin).
#   link:   unpack the AARs that Maven copied to target/aar-files, put their classes on the class
#           path (target/classes), link src/main/res with them through Debian's aapt into R.java
#           (final ids) and the resource package that Robolectric loads (test_config.properties).
#   dedupe: drop the annotation processors' output for classes that the sources already hold.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

link() {
  rm -rf $T/generated-sources/apt
  mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
  for f in $T/aar-files/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    # the marker lives in target/classes, so that a cleaned class folder gets the AAR classes again
    m=$T/classes/.aar-$(basename "$f" .aar)
    [ -f "$m" ] && [ "$m" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # Debian's aapt is the old one: it knows neither <id name=".."/> nor android:lStar.
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' | while read -r x; do
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /android:lStar/d' "$x"
    done
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qq -o "$j" -x 'META-INF/*' -d $T/classes 2>/dev/null || [ $? -eq 11 ]; }
    done
    touch "$m"
  done
  local res=() pkgs=()
  for d in $T/aar/*; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    # the old support library (27.x, under material-dialogs) shares its resource names with androidx
    case "$(basename "$d")" in *-27.0.1) continue ;; esac
    res+=(-S "$d/res")
  done
  local assets=()
  [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" "${assets[@]}" -I $FRAMEWORK \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
  # android:lStar (API 31) is unknown to this aapt: put it back into ColorStateListItem by hand, where
  # androidx.core reads it (R.styleable.ColorStateListItem_android_lStar).
  python3 - $T/generated-sources/r <<'PY'
import os, re, sys
LSTAR = '0x01010647'
for dp, dn, fn in os.walk(sys.argv[1]):
    for f in fn:
        p = os.path.join(dp, f); s = open(p).read()
        m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)\}', s)
        if not m or 'ColorStateListItem_android_lStar' in s: continue
        ids = [x.strip() for x in m.group(2).split(',') if x.strip()]
        at = sum(1 for x in ids if x.lower().startswith('0x0101'))
        ids.insert(at, LSTAR)
        s = s[:m.start()] + m.group(1) + '\n            ' + ', '.join(ids) + '\n        }' + s[m.end():]
        s = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
                   lambda k: k.group(1) + str(int(k.group(2)) + (1 if int(k.group(2)) >= at else 0)) + ';', s)
        s = s.replace('public static final int[] ColorStateListItem = {',
                      'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {' % at, 1)
        open(p, 'w').write(s)
PY
  cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.developer.homeinspecttech
PROPS
}

dedupe() {
  local gen=$T/generated-sources/apt
  [ -d $gen ] || return 0
  (cd $gen && find . -name '*.java') | while read -r f; do
    if [ -f "src/main/java/$f" ] || [ -f "stubs/$f" ]; then rm -f "$gen/$f"; fi
  done
}

"$1"
