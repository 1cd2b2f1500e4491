#!/usr/bin/env bash
# Called by the Maven build (exec-maven-plugin, phase generate-sources) as
#   app-sources.sh <src/main/java> <out> <excluded paths, whitespace-separated>
# Copies the app's sources to <out> without the files that the pom leaves out of the build.
set -euo pipefail
src=$1 out=$2
rm -rf "$out"; mkdir -p "$(dirname "$out")"; cp -r "$src" "$out"
for p in $3; do
  [ -e "$out/$p" ] || { echo "app-sources.sh: excluded file not found: $p" >&2; exit 1; }
  rm "$out/$p"
done
