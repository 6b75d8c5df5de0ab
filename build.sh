#!/bin/sh
set -e
cd "$(dirname "$0")"
command -v aapt >/dev/null || { apt-get update -q && apt-get install -yq aapt; }
npm ci --no-audit --no-fund
[ -f target/ivy.jar ] || mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -Dmdep.stripVersion -DoutputDirectory=target
java -jar target/ivy.jar -ivy ivy.xml -retrieve 'target/lib/[artifact]-[revision].[ext]'
C=node_modules/@capacitor/android/capacitor/src/main
RES= PKGS=
for a in target/lib/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"; cp "$d/classes.jar" "$d.jar"
  [ -d "$d/res" ] || continue
  RES="$RES -S $d/res"; PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
sed -i 's/<id /<item type="id" /' target/lib/*/res/values/*.xml
mkdir -p target/gen target/classes
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $RES -A src/main/assets \
  -I target/lib/android-all-*.jar -F target/app.apk -J target/gen --custom-package com.getcapacitor.android --extra-packages "${PKGS#:}"
javac -nowarn -d target/classes -cp 'target/lib/*' $(find src $C/java target/gen -name '*.java')
java -cp 'src/test/resources:target/classes:target/lib/*' org.junit.runner.JUnitCore com.galvemex.chulgeunwang.MainActivityTest
