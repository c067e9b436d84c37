#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that copy-dependencies put in target/aar,
# compiles their res/ and src/main/res with aapt2, and links them into target/resources.ap_ with
# the ids of the committed R.java. The libraries' R classes go to target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
app=com.dordatra.fiverrapp.autoreloadwebsiteandapp
framework=/usr/share/android-framework-res/framework-res.apk
t=target
rm -rf $t/aar-unpacked $t/flat $t/generated-sources/r $t/generated-test-resources
mkdir -p $t/aar-unpacked $t/flat $t/generated-sources/r $t/generated-test-resources/com/android/tools \
    $t/classes $t/test-classes

packages=()
flats=()
for aar in $t/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-unpacked/$name
    unzip -q -o "$aar" -d "$dir"
    # Robolectric's own AARs belong on the test class path only.
    case $name in
        monitor-*|espresso-idling-resource-*) classes=$t/test-classes ;;
        *) classes=$t/classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$t/flat/$name.flata"
        flats+=(-R "$t/flat/$name.flata")
    fi
done

aapt2 compile --dir src/main/res -o $t/flat/app.flata

# Stable ids: "package:type/name = 0x7f......" for every constant of the committed R.java; a
# style's R name has underscores where the resource has dots.
awk -v app=$app '
    /public static final class/ { type = $5 }
    /public static final int/ { sub(/;/, "", $7); if (type == "style") gsub(/_/, ".", $5); printf "%s:%s/%s = 0x%08x\n", app, type, $5, $7 }
' src/main/java/com/dordatra/fiverrapp/autoreloadwebsiteandapp/R.java > $t/stable-ids.txt

extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o $t/resources.ap_ -I $framework --manifest src/main/AndroidManifest.xml \
    --java $t/generated-sources/r --extra-packages "$extra" --stable-ids $t/stable-ids.txt \
    --output-text-symbols $t/R.txt --auto-add-overlay "${flats[@]}" -R $t/flat/app.flata
# The committed R.java is the app's R.
rm -f $t/generated-sources/r/${app//.//}/R.java

cat > $t/generated-test-resources/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$app
EOF
