#!/bin/bash
# Run by the build (pom.xml) in target/: puts each copied AAR's classes on the class path, hands its
# res/ to Debian's aapt, which makes R and the resource package, and tells Robolectric where they are.
# Arguments: the project's folder, framework-res.apk, the app's package.
set -e
base=$1
rm -rf aar/x
mkdir -p aar/x classes test-classes/com/android/tools generated-sources/r
res=()
pkgs=()
for scope in main test; do
  for f in aar/$scope/*.aar; do
    d=aar/x/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    out=classes
    [ $scope = test ] && out=test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'
    done
    [ $scope = main ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)")
    if [ -d "$d"/res ]; then
      # aapt v1 reads no <id name="x"/>, the short form that aapt2 writes.
      find "$d"/res -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' {} +
      res+=(-S "$d"/res)
    fi
  done
done
aapt package -f -m --auto-add-overlay -M "$base"/src/main/AndroidManifest.xml -S "$base"/src/main/res "${res[@]}" \
  -I "$2" -J generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$base"/src/main/AndroidManifest.xml "$PWD"/resources.ap_ "$3" > test-classes/com/android/tools/test_config.properties
