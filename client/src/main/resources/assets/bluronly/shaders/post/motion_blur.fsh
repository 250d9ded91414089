#version 150

uniform sampler2D InSampler;
uniform sampler2D PrevSampler;
uniform float BlendFactor;

in vec2 texCoord;
out vec4 fragColor;

void main() {
    fragColor = mix(texture(InSampler, texCoord), texture(PrevSampler, texCoord), BlendFactor);
}
