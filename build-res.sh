#!/bin/bash
# Run by Maven at generate-sources. Unpacks the AARs that the build copied to target/aar (their
# classes into target/classes), links the app's and their resources with Debian's aapt into
# target/res.apk with R classes in target/r, and tells Robolectric where they are.
set -e
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
# Debian's framework-res predates android:lStar (API 31), which androidx.core uses: a second
# include holds that one attribute under its real id.
mkdir -p $T/lstar/res/values $T/r $T/classes/com/android/tools
echo '<manifest package="android"/>' > $T/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $T/lstar/res/values/a.xml
aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -F $T/lstar.apk

RES=() PKGS=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  rm -rf $d && unzip -qo $aar -d $d
  for jar in $d/classes.jar $d/libs/*.jar; do
    [ -f $jar ] && unzip -qqo $jar -d $T/classes
  done
  if [ -d $d/res ]; then
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    RES+=(-S $d/res)
  fi
  PKGS+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
# javac can't compile b_2's package com.iab.omid.library.applovin.b beside the SDK's class of the
# same name: that class goes on the tests' class path alone (surefire's additionalClasspathElements).
mkdir -p $T/omid/com/iab/omid/library/applovin
mv -f $T/classes/com/iab/omid/library/applovin/b.class $T/omid/com/iab/omid/library/applovin/

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I $FW -I $T/lstar.apk -J $T/r -F $T/res.apk --extra-packages $(IFS=:; echo "${PKGS[*]}") \
  2> >(grep -v 'entry count\|entryCount' >&2)

cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/res.apk
android_custom_package=com.car.mirror.linkCar
EOF
