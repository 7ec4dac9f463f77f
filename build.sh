# Build step run by Maven before compiling: copies the Kotlin sources of src/main/java and stubs/,
# unpacks the AARs, and makes R and the resource APK with Debian's aapt.
set -e
T=target
rm -rf $T/kotlin-src $T/aar; mkdir -p $T/kotlin-src $T/aar $T/classes $T/generated-sources/r
cp -r src/main/java/. $T/kotlin-src/
[ -d stubs/src ] && cp -r stubs/src/. $T/kotlin-src/
for f in $T/aars/*.aar; do n=$(basename $f .aar); mkdir -p $T/aar/$n; unzip -qo $f -d $T/aar/$n; [ -f $T/aar/$n/classes.jar ] && unzip -DD -qo $T/aar/$n/classes.jar -d $T/classes -x "META-INF/MANIFEST.MF"; done
find $T/aar -path "*/res/values*/*.xml" -exec sed -i "s@<id name=\"\([^\"]*\)\"\s*/>@<item type=\"id\" name=\"\1\"/>@g" {} +
pk=$(for d in $T/aar/*; do [ -d $d/res ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml; done | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $(for d in $T/aar/*/res; do [ -d $d ] && echo -S $d; done) \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $pk
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=pe.cubicol.android.colegiomarianosantos\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
