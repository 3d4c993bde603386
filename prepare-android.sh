#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# copied every AAR to target/aar/<groupId>.<artifactId>.aar.
set -eu
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/generated-sources/aidl
res=""; pkgs=""
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  # AAR code: Maven cannot put an .aar on the class path, so merge its jars into target/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -s "$j" ] && { unzip -qo "$j" -d $T/classes || [ $? -eq 1 ]; }
  done
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
done
# the first commit holds these two library R classes itself
pkgs=$(echo $pkgs | tr ' ' '\n' | grep -vx 'butterknife.runtime\|com.tencent.bugly.nativecrashreport' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
for f in $(find src/main/aidl -name '*.aidl'); do
  aidl --lang=java -I src/main/aidl -o $T/generated-sources/aidl "$f"
done
# what Robolectric reads to find the app's binary resources and manifest
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
PROPS
# TLS key of the backend stand-in (stubs/server) for the https hosts, and a trust store holding its certificate
if [ ! -f $T/stub-trust.jks ]; then
  keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=example \
    -ext SAN=dns:admin.example,dns:api.example,dns:upload.example -keystore $T/stub.jks -storepass changeit -keypass changeit
  keytool -exportcert -alias stub -keystore $T/stub.jks -storepass changeit -file $T/stub.cer
  keytool -importcert -noprompt -alias stub -file $T/stub.cer -keystore $T/stub-trust.jks -storepass changeit
fi
