#!/usr/bin/env bash
# Android resources and AAR classes for a Maven build; run by exec-maven-plugin in generate-sources.
# Every input comes in as an environment variable set in pom.xml.
# Needs the Debian packages aapt, android-framework-res and unzip.
#  1. unpacks each .aar listed in AAR_LIST / TEST_AAR_LIST (written by maven-dependency-plugin
#     build-classpath) into AAR_DIR/<group>.<artifact>-<version>/
#  2. extracts the AARs' classes.jar and libs/*.jar into CLASSES_DIR (main) / TEST_CLASSES_DIR (test)
#  3. runs aapt over the app's res + the AARs' res/: R.java for the app package and for every AAR
#     package (same ids everywhere) into GEN_DIR, and a resources apk APK_OUT for Robolectric.
#     Skipped when nothing it reads changed, so an unchanged build does not recompile everything.
set -euo pipefail

: "${AAPT:?}" "${FRAMEWORK_RES:?}" "${MANIFEST:?}" "${APP_RES:?}" "${LOCAL_REPO:?}"
: "${AAR_LIST:?}" "${TEST_AAR_LIST:?}" "${AAR_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}"
: "${GEN_DIR:?}" "${APK_OUT:?}"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

# build-classpath writes one line (no newline at its end), paths joined by ':'
read_list() { if [ -s "$1" ]; then { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; fi; }

# folder name for an .aar: <groupId>.<artifactId>-<version> when it lies in the local repository
aar_name() {
  local rel=${1#"$LOCAL_REPO"/} g
  if [ "$rel" != "$1" ]; then
    g=$(dirname "$(dirname "$(dirname "$rel")")")
    echo "${g//\//.}.$(basename "$rel" .aar)"
  else
    basename "$1" .aar
  fi
}

# unpack <aar>: prints the folder it is unpacked in (redone only when the .aar is newer)
unpack() {
  local d
  d="$AAR_DIR/$(aar_name "$1")"
  if [ ! -f "$d/.unpacked" ] || [ "$1" -nt "$d/.unpacked" ]; then
    rm -rf "$d"
    mkdir -p "$d"
    unzip -qq -o "$1" -d "$d"
    touch "$d/.unpacked"
  fi
  echo "$d"
}

# extract_classes <record file> <dest> <aar folder>...: classes.jar + libs/*.jar into dest.
# Redone when the set of AARs changed; what the previous set put there is deleted first.
extract_classes() {
  local record=$1 dest=$2 d j first
  shift 2
  mkdir -p "$dest"
  if [ -f "$record.set" ] && [ "$(cat "$record.set")" = "$(printf '%s\n' "$@")" ]; then
    first=$(head -n 1 "$record" 2>/dev/null || true)
    if [ -z "$first" ] || [ -e "$dest/$first" ]; then
      return 0
    fi
  fi
  if [ -f "$record" ]; then
    (cd "$dest" && xargs -r -d '\n' rm -f -- < "$record")
  fi
  : > "$record"
  for d in "$@"; do
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then
        unzip -qq -o "$j" -d "$dest"
        unzip -Z1 "$j" | grep -v '/$' >> "$record" || true
      fi
    done
  done
  printf '%s\n' "$@" > "$record.set"
}

mkdir -p "$AAR_DIR"
main_dirs=()
test_dirs=()
while IFS= read -r a; do main_dirs+=("$(unpack "$a")"); done < <(read_list "$AAR_LIST")
while IFS= read -r a; do test_dirs+=("$(unpack "$a")"); done < <(read_list "$TEST_AAR_LIST")

# drop folders of AARs that are no longer dependencies
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  case " ${main_dirs[*]} ${test_dirs[*]} " in
    *" $d "*) ;;
    *) rm -rf "$d" ;;
  esac
done

extract_classes "$AAR_DIR/.main-classes" "$CLASSES_DIR" "${main_dirs[@]}"
extract_classes "$AAR_DIR/.test-classes" "$TEST_CLASSES_DIR" "${test_dirs[@]}"

app_pkg=$(manifest_package "$MANIFEST")
res_args=(-S "$APP_RES") # the first -S wins: the app's resources, then the AARs' in dependency order
pkgs=()
for d in "${main_dirs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  # R.java for <its package> when its classes read <its package>.R$...
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(manifest_package "$d/AndroidManifest.xml")
    if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        # (grep -c, not -q: -q would end the pipe early and, with pipefail, report a failure)
        if [ -f "$j" ] && [ "$(unzip -p "$j" | grep -acF "${p//.//}/R\$" || true)" != 0 ]; then
          pkgs+=("$p")
          break
        fi
      done
    fi
  fi
done
extra_args=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi

cmd=("$AAPT" package -f -m --auto-add-overlay
  -M "$MANIFEST"
  -I "$FRAMEWORK_RES"
  "${res_args[@]}"
  "${extra_args[@]}"
  -J "$GEN_DIR"
  -F "$APK_OUT")

# inputs: the app's res and manifest, and the markers of (re)unpacked AARs
inputs=("$APP_RES" "$MANIFEST")
for d in "${main_dirs[@]}"; do inputs+=("$d/.unpacked"); done
stamp="$APK_OUT.cmd"
if [ -f "$APK_OUT" ] && [ -d "$GEN_DIR" ] && [ "$(cat "$stamp" 2>/dev/null)" = "${cmd[*]}" ] &&
   [ -z "$(find "${inputs[@]}" -newer "$APK_OUT" -print -quit)" ]; then
  echo "aapt: resources up to date"
  exit 0
fi

rm -rf "$GEN_DIR"
mkdir -p "$GEN_DIR" "$(dirname "$APK_OUT")"
echo "+ ${cmd[*]}"
"${cmd[@]}"
echo "${cmd[*]}" > "$stamp"
