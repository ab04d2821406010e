#!/usr/bin/env bash
# Lays out the compile set (run by exec-maven-plugin in generate-sources):
#   <builddir>/compile-src  links to every file of src/main/java that excluded-sources.txt does
#                           not name, and to every stand-in source under stubs/ (but stubs/server,
#                           which the tests compile), so javac and kotlinc read one source root.
#   compile-set.sh <basedir> <builddir>
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
DEST=$OUT/compile-src
rm -rf "$DEST"; mkdir -p "$DEST"
declare -A excluded=()
while IFS= read -r line; do
  line=${line%%#*}; line=${line//[[:space:]]/}
  [ -n "$line" ] && excluded[$line]=1
done < "$BASE/excluded-sources.txt"
link() {  # $1 = source root, $2 = file relative to it
  mkdir -p "$DEST/$(dirname "$2")"
  ln -s "$1/$2" "$DEST/$2"
}
cd "$BASE/src/main/java"
while IFS= read -r f; do
  f=${f#./}
  [ -n "${excluded[$f]:-}" ] || link "$BASE/src/main/java" "$f"
done < <(find . -type f \( -name '*.java' -o -name '*.kt' \))
for root in "$BASE"/stubs/*/; do
  [ -d "$root" ] || continue
  root=${root%/}
  [ "$(basename "$root")" = server ] && continue
  cd "$root"
  while IFS= read -r f; do link "$root" "${f#./}"; done < <(find . -type f \( -name '*.java' -o -name '*.kt' \))
done
echo "compile-set.sh: $(find "$DEST" -type l | wc -l) source files"
