#!/bin/sh
# Unpacks each AAR that copy-dependencies put in target/aar-files: its classes.jar (and libs/*.jar) into
# target/classes, its res/ and AndroidManifest.xml into target/aars/<name>/ for aapt.
# aapt 1 refuses <id name="x"/> in values: the extracted copies are rewritten to <item type="id" name="x"/>.
set -e
cd "$(dirname "$0")/target"
rm -rf aars && mkdir -p aars classes
for aar in aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "aars/$name"
  (cd "aars/$name" && unzip -q -o "../../$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true)
  for j in "aars/$name/classes.jar" aars/"$name"/libs/*.jar; do
    [ -f "$j" ] && (cd classes && unzip -q -o "../$j" -x 'META-INF/*' >/dev/null 2>&1 || true)
  done
  if [ -d "aars/$name/res" ]; then
    find "aars/$name/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
done
