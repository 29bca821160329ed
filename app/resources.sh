#!/usr/bin/env bash
# Links the app's resources with those of every AAR, with Debian's aapt2 only.
#   $1 = the unpacked AARs (libs/target/aars), $2 = the app module's target folder, $3 = the project root.
# Makes $2/resources.apk (what Robolectric loads), R.java for the app's package, com.branodor and every AAR's
# package in $2/generated-sources/r, and com/android/tools/test_config.properties for Robolectric.
# Debian's framework-res.apk is API 29: the framework names that the AARs use and that came later are declared at
# their real ids (read from android.R in the android-all jar, $4) in a small apk made with aapt, passed as a second -I.
# Resources that the code names by number keep that number (src/main/stable-ids.txt).
set -euo pipefail
aars=$1 target=$2 root=$3 androidall=$4
work=$target/res-work
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work/compiled" "$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk

# Material's <macro> elements are newer than Debian's aapt2: inline each @macro/NAME and drop the definitions.
overlays=()
packages=()
while read -r manifest; do
  dir=$(dirname "$manifest")
  name=$(echo "${dir#"$aars"/}" | tr / _)
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  res=$dir/res
  if grep -rq '<macro ' "$res"; then
    res=$work/macro-free/$name
    rm -rf "$res"; mkdir -p "$res"; cp -r "$dir"/res/. "$res"
    python3 - "$res" <<'PY'
import os, re, sys
root = sys.argv[1]
macros = {}
for d, _, files in os.walk(root):
    for f in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(d, f), encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2)
for d, _, files in os.walk(root):
    for f in files:
        p = os.path.join(d, f)
        s = open(p, encoding='utf-8').read()
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
PY
  fi
  aapt2 compile --dir "$res" -o "$work/compiled/$name.zip"
  overlays+=(-R "$work/compiled/$name.zip")
done < <(find "$aars" -name AndroidManifest.xml -not -path '*/androidx/test/*' -not -path '*/work-testing/*' | sort)

aapt2 compile --dir "$root/src/main/res" -o "$work/compiled/app.zip"
overlays+=(-R "$work/compiled/app.zip")
extra=$(printf '%s\n' "${packages[@]}" com.branodor | sort -u | grep -v '^com.branodor.app$' | paste -sd:)

link() {
  aapt2 link -o "$target/resources.apk" --manifest "$root/src/main/AndroidManifest.xml" "$@" \
    --stable-ids "$root/src/main/stable-ids.txt" \
    --auto-add-overlay --java "$target/generated-sources/r" --extra-packages "$extra" "${overlays[@]}"
}
# aapt2 stops at 20 errors: add what each try reports missing until the link succeeds.
mkdir -p "$work/extras/res/values"
printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$work/extras/AndroidManifest.xml"
touch "$work/missing.txt"
javap -constants -cp "$androidall" $(for t in attr color dimen style id integer bool string drawable layout; do echo "android.R\$$t"; done) > "$work/android-r.txt"
extras=()
until link -I "$framework" "${extras[@]}" 2> "$work/link.log"; do
  before=$(wc -l < "$work/missing.txt")
  grep -o "android:[a-z]*/[A-Za-z0-9_.]*" "$work/link.log" | cat - "$work/missing.txt" | sort -u > "$work/missing.new"
  mv "$work/missing.new" "$work/missing.txt"
  if [ "$(wc -l < "$work/missing.txt")" = "$before" ]; then cat "$work/link.log" >&2; exit 1; fi
  python3 - "$work/missing.txt" "$work/android-r.txt" > "$work/extras/res/values/public.xml" <<'PY'
import re, sys
ids, kind = {}, None
for line in open(sys.argv[2]):
    m = re.match(r'public final class android\.R\$(\w+)', line)
    if m: kind = m.group(1)
    m = re.search(r' int (\w+) = (-?\d+);', line)
    if m and kind: ids[kind, m.group(1)] = int(m.group(2)) & 0xffffffff
body = {'attr': '<attr name="%s" format="reference|color|dimension|boolean|integer|float|string|enum|flags|fraction"/>',
        'color': '<color name="%s">#000000</color>', 'dimen': '<dimen name="%s">0dp</dimen>', 'style': '<style name="%s"/>',
        'id': '<item type="id" name="%s"/>', 'integer': '<integer name="%s">0</integer>', 'bool': '<bool name="%s">false</bool>'}
print('<resources>')
for entry in open(sys.argv[1]).read().split():
    kind, name = entry[len('android:'):].split('/')
    print('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, ids[kind, name]))
    print('  ' + body.get(kind, '<item type="' + kind + '" name="%s" format="string"></item>') % name)
print('</resources>')
PY
  aapt package -f -x -M "$work/extras/AndroidManifest.xml" -S "$work/extras/res" -I "$framework" -F "$work/extras.apk"
  extras=(-I "$work/extras.apk")
done

props=$target/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$props")"
{ echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$target/resources.apk"
  echo "android_custom_package=com.branodor.app"; } > "$props"
