#!/usr/bin/env bash
# Copies the sources ($1) into $3, less the files that $2 lists (one path a line, relative to $1, then its reason;
# lines that start with # are comments).
set -euo pipefail
src=$1 list=$2 out=$3
rm -rf "$out"
mkdir -p "$out"
cp -r "$src"/. "$out"
{ grep -v '^\s*\(#\|$\)' "$list" || true; } | awk '{print $1}' | while read -r path; do
  rm -f "$out/$path"
done
