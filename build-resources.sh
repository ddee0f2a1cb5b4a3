#!/bin/sh
# Run by Maven in generate-sources, after the AARs are copied to target/aar: links the app's
# resources and assets with the AARs' res into target/resources.ap_, writes the R classes to
# target/generated-sources/r and unpacks the AARs' classes into target/classes.
set -e
t=target
rm -rf $t/aar-res $t/generated-sources/r
mkdir -p $t/aar-res $t/generated-sources/r $t/classes
res="" packages=""
for aar in $t/aar/*.aar; do
    dir=$t/aar-res/$(basename $aar .aar)
    unzip -qo $aar classes.jar 'res/*' -d $dir 2>/dev/null || true
    unzip -qo $dir/classes.jar -d $t/classes
    [ -d $dir/res ] && res="$res -S $dir/res"
    [ -n "$(unzip -p $aar R.txt)" ] && packages="$packages:$(unzip -p $aar AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p')"
done
# aapt v1 rejects two aapt2 forms: <id name="…"/> and a format on <attr name="android:…">.
find $t/aar-res -path '*/res/values*' -name '*.xml' | xargs sed -i \
    -e 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' \
    -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
    -e 's|<attr format="[^"]*" \(name="android:[^"]*"\)|<attr \1|g'
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
    --extra-packages ${packages#:} -J $t/generated-sources/r -F $t/resources.ap_
