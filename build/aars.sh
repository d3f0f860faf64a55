#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files into target/aar/<name>, and puts its
# classes.jar and libs/*.jar into target/classes, where compile and tests see them. Then Debian's
# aapt packages the app's resources with every AAR's into target/resources.ap_, the resource APK
# that Robolectric reads, and writes each AAR package's R class to target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar
mkdir -p "$out" target/classes
for f in target/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    [ -d "$out/$name" ] && continue
    unzip -q -o "$f" classes.jar -d "$out/tmp"
    if unzip -p "$out/tmp/classes.jar" | grep -ca 'android/support/' >/dev/null; then
        java -cp "$JETIFIER_CP" build/Jetify.java "$f" "$f.jetified"
        mv "$f.jetified" "$f"
    fi
    rm -rf "$out/tmp"
    unzip -q -o "$f" -d "$out/$name" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    for j in "$out/$name"/classes.jar "$out/$name"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d target/classes -x 'META-INF/*' >/dev/null; fi
    done
done

res=() packages=()
for d in "$out"/*; do
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf target/generated-sources/r
mkdir -p target/generated-sources/r
aapt package -f --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -m -J target/generated-sources/r -F target/resources.ap_
# The app's own R.java is the given one in src/main/java.
rm target/generated-sources/r/com/norvivik/jbcar/R.java
mkdir -p target/classes/com/android/tools
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.norvivik.jbcar
PROPS
