#!/bin/sh
# Debian packages the Maven build needs (aapt v1 + the API 29 framework resources it links against).
set -e
if [ ! -x /usr/bin/aapt ] || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends aapt android-framework-res
fi
