#!/usr/bin/env bash
# Unpacks each AAR copied to $1/aar-files (repository layout) into $1/aars/<group path>/<artifact>, then puts the
# classes of every AAR (classes.jar and libs/*.jar) into $1/classes, except androidx.test's and work-testing's,
# which go into $1/test-libs.
set -euo pipefail
target=$1
rm -rf "$target/aars" "$target/test-libs"
mkdir -p "$target/aars" "$target/test-libs" "$target/classes"
cd "$target/aar-files"
find . -name '*.aar' | sort | while read -r aar; do
  dir=$target/aars/$(dirname "$(dirname "$aar")")
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  case "$dir" in
    */androidx/test/*|*/androidx/work/work-testing) out=$target/test-libs ;;
    *) out=$target/classes ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -q -o "$jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.DSA' 'META-INF/*.RSA' 'META-INF/versions/*' 'module-info.class'
    fi
  done
done
