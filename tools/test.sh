#!/usr/bin/env bash
# Installs what the build needs (Maven and a JDK when missing; Debian's aapt and android-framework-res are
# installed by tools/android-prepare.sh during the build), then builds and runs the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v mvn >/dev/null 2>&1 || ! command -v javac >/dev/null 2>&1; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq && apt-get install -y -qq maven openjdk-17-jdk-headless >/dev/null
fi
mvn -B test "$@"
