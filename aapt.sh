#!/bin/sh
# Run by Maven in generate-sources, from the project folder.
# maven-dependency-plugin copied the AARs to target/aars/<scope>/. For each AAR: unpack it,
# put its classes.jar contents into target/classes (test-scope AARs: target/test-classes),
# and collect its res/ folder and package. Then aapt1 compiles src/main/res together with every
# AAR's res/ against Android's framework-res.apk, writing R.java for the app and for each AAR
# package that has resources (--extra-packages), and the resource apk that Robolectric loads.
set -eu
T=$PWD/target
res='' pkgs=''
for aar in "$T"/aars/*/*.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  case $aar in */aars/test/*) classes=$T/test-classes ;; *) classes=$T/classes ;; esac
  mkdir -p "$classes"
  if [ -f "$dir/classes.jar" ]; then (cd "$classes" && jar xf "$dir/classes.jar"); fi
  case $aar in */aars/test/*) continue ;; esac
  if [ -d "$dir/res" ]; then
    # aapt1 predates the <id name="x"/> shorthand (aapt2); newer lifecycle/savedstate AARs use it.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/; s#</id>#</item>#' {} +
    res="$res -S $dir/res"
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs="$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
mkdir -p "$T/generated-sources/r"
# $res is unquoted on purpose: one "-S dir" pair per AAR.
exec aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $res \
  --extra-packages "$pkgs" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
