#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aar
# (test ones in target/aar-test) onto the class path, then has aapt build R and the resource apk
# that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar-x" && mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
  name=$(basename "$aar" .aar)
  out=classes
  if [[ $aar == */aar-test/* ]]; then
    [[ -e $t/aar/$name.aar ]] && continue
    out=test-classes
  fi
  x=$t/aar-x/$name
  unzip -q -o "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [[ -f $jar ]] && unzip -q -o "$jar" -d "$t/$out" -x 'META-INF/*'
  done
  if [[ $out == classes && -s $x/R.txt ]]; then
    [[ -d $x/res ]] && res+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.apk"
mkdir -p "$t/test-classes/com/android/tools"
echo "android_resource_apk=$t/resources.apk" > "$t/test-classes/com/android/tools/test_config.properties"
