#!/usr/bin/env bash
# Build step, run by Maven in generate-sources: aapt makes R and the resource package, the aar
# libraries' classes go into target/classes, and Robolectric is told where the resources are.
set -euo pipefail
t=target
mkdir -p $t/r $t/classes $t/test-classes/com/android/tools
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/app.ap_
for a in $t/aar/*.aar; do
    unzip -p "$a" classes.jar > $t/aar/classes.jar
    unzip -qo $t/aar/classes.jar -d $t/classes
done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/app.ap_" \
    "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
