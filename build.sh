#!/bin/sh -e
# Builds the app beside Capacitor's sources and runs its test on Robolectric.
npm ci
B=build C=node_modules/@capacitor/android/capacitor/src/main
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$B/lib/[artifact]-[revision].[ext]"
for a in $B/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; mv $d/classes.jar $d.jar
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ ! -d $d/res ] || S="$S -S $d/res"
done
sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/' $B/lib/*/res/values/values.xml
mkdir -p $B/gen
aapt package -f -m -J $B/gen -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $S --auto-add-overlay \
  -I $B/lib/android-all-*.jar -A src/main/assets -F $B/app.ap_ --extra-packages ${P#:} --custom-package com.getcapacitor.android
CP=$B/classes:src/test/resources:$(echo $B/lib/*.jar | tr ' ' :)
javac -nowarn -d $B/classes -cp $CP $(find $B/gen $C/java src -name '*.java')
java -cp $CP org.junit.runner.JUnitCore com.talvador.app.MainActivityTest
