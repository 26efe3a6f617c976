#!/bin/bash
# Fetches Capacitor and the AARs, links resources with aapt2, compiles and runs the test in target/.
set -e
mkdir -p target && npm i -s --prefix target @capacitor/android@3.9.0
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
cd target && rm -rf gen classes && C=node_modules/@capacitor/android/capacitor/src/main A=/usr/lib/android-sdk/build-tools/debian/aapt2
R="-R cap.zip" P= J=$(ls lib/*.jar | tr '\n' :)
$A compile --dir $C/res -o cap.zip
for f in lib/*.aar; do d=${f%.aar}; unzip -qo $f -d $d; J=$J$d/classes.jar:
  [ -d $d/res ] && $A compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2); done
$A link -I lib/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A $C/assets $R \
  --auto-add-overlay --custom-package com.getcapacitor.android --extra-packages ${P#:} --java gen -o app.apk
javac -nowarn -d classes -cp $J $(find ../src/main/java $C/java gen ../src/test/java -name '*.java')
java -cp ../src/test/resources:classes:$J org.junit.runner.JUnitCore com.cyvelia.destine.MainActivityTest
